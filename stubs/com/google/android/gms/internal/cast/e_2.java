// Stands in for the Cast framework's SessionProvider (renamed com.google.android.gms.internal.cast.e_2): a kind of session, by category.
package com.google.android.gms.internal.cast;

public abstract class e_2 {
    private final String category;

    protected e_2(String category) {
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }
}
