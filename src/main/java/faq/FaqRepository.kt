package faq

import android.content.Context

/**
 * Gives the FAQ screen the context its texts are read from; the DI provider sets it after
 * construction.
 */
class FaqRepository {
    lateinit var context: Context
}
