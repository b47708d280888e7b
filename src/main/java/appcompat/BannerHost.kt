package appcompat

/** The screens' activity base under this package name: [base.BannerHost]. */
typealias BannerHost = base.BannerHost
