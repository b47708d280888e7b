package base

import android.app.Application

/**
 * The application base AppBaseApplication builds on: a plain Application. The app's injected
 * singletons live in app.di2.SingletonComponentImpl, built on first use from the application
 * context, so nothing is set up here.
 */
abstract class BaseApp : Application()
