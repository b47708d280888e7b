package mirroring

import android.os.Bundle
import androidx.fragment.app.F_2
import base.BannerHost

// Open for inheritance (allows subclasses to override or extend its behavior)

open class BaseFragment : F_2() {

    // Set in y() from f(), cast to BannerHost
    var host: BannerHost? = null

    override fun y(savedInstanceState: Bundle?) {
        super.y(savedInstanceState)
        // Fails with an exception when f() returns null or anything other than a BannerHost.
        host = this.f() as BannerHost
    }
}
