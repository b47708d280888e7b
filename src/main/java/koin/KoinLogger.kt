package koin

abstract class KoinLogger(val level: Level) {

    fun debug(msg:String) = log(msg,Level.DEBUG)





    fun log(msg: String, msgLevel: Level) {
        if (isEnable(msgLevel)) display(msgLevel, msg)
    }

    abstract fun display(msgLevel: Level, msg: String)



    /**
     * A logger admits its own level and every level declared after it in Level.
     */
    fun isEnable(lvl: Level): Boolean {
        return (level.ordinal <= lvl.ordinal)
    }

    /**
     * Alias lazy msg to use from caller context - print out debug message from lambda
     */
    inline fun debugLazy(msg: () -> String) {
        val lvl = Level.DEBUG
        // The lambda runs only when DEBUG passes, so the string is never built otherwise.
        if (isEnable(lvl)) {
            log(msg(), lvl)
        }
    }

}
