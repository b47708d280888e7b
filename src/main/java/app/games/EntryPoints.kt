package app.games

/** Marks a component able to inject AppGamesListActivity. */
interface AppGamesListEntryPoint

