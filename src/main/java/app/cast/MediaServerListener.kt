package app.cast

/**
 * The owner of a local media server (MyServerClass): the server keeps it while it runs and needs it
 * set when it is stopped.
 */
interface MediaServerListener
