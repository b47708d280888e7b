// Stands in for a renamed Firebase Crashlytics internal (threads.ThreadRequirement): the thread a call must run on.
package threads

enum class ThreadRequirement {
    MAIN,
    BACKGROUND
}
