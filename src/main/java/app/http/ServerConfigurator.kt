package app.http

import io.ktor.http.HttpHeaders
import io.ktor.server.plugins.defaultheaders.DefaultHeadersConfig

/**
 * `embeddedServer(...)` 엔진 설정 람다와
 * 기본 헤더 플러그인(Cache-Control: no-cache) 설정 람다를 노출하는 [object].
 */
object ServerConfigurator {
    /** 엔진 설정 값 a 를 10 으로 지정한다. */
    @JvmField val embeddedServer: (U9.c_2) -> Unit = { it.a = 10 }

    /** 기본 헤더 플러그인: 응답에 Cache-Control: no-cache 를 붙여 캐시를 막는다. */
    @JvmField
    val defaultHeadersConfig: (DefaultHeadersConfig) -> Unit = {
        it.header(HttpHeaders.CacheControl, "no-cache")
    }
}
