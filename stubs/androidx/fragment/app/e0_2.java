// Stands in for the renamed FragmentStatePagerAdapter (androidx.fragment.app.e0_2): c = page count, d = page title; the pages come from getItem.
package androidx.fragment.app;

public abstract class e0_2 extends FragmentStatePagerAdapter {
    public e0_2(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract int c();

    public CharSequence d(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return d(position);
    }
}
