package allapps

/** Marks a component able to inject AppsFragment. */
interface AppsComponentEntryPoint

/** Marks a component able to inject GamesFragment. */
interface GamesComponentEntryPoint
