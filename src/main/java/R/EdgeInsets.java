/*
 * Immutable integer insets for the four sides, with value equality over all of them. The of
 * factory returns the shared EMPTY instance when every side is zero and a new object otherwise.
 * max and fromPlatform both go through of, so any all-zero result from them is that same EMPTY
 * object. toPlatform and fromPlatform convert to and from android.graphics.Insets.
 */
package R;

import android.graphics.Insets;

import com.google.android.gms.internal.ads.BI;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side independently, e.g. (1,5,0,2) and (3,0,0,4) give
     * (3,5,0,4).
     */
    public static EdgeInsets max(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        return of(Math.max(edgeInsets.left, edgeInsets2.left), Math.max(edgeInsets.top, edgeInsets2.top), Math.max(edgeInsets.right, edgeInsets2.right), Math.max(edgeInsets.bottom, edgeInsets2.bottom));
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform() {
        return PlatformInsetsFactory.create(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EdgeInsets.class != obj.getClass()) {
            return false;
        }
        EdgeInsets edgeInsets = (EdgeInsets) obj;
        if (this.bottom != edgeInsets.bottom || this.left != edgeInsets.left || this.right != edgeInsets.right || this.top != edgeInsets.top) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31, e.g. (1,2,3,4)
        // gives ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    @Override
    public final String toString() {
        return BI.i(new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right)
                .append(", bottom="), this.bottom, '}');
    }
}
