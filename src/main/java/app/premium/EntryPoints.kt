package app.premium

/** Marks a component able to inject PremiumScreen1Activity. */
interface PremiumScreen1EntryPoint

/** Marks a component able to inject PremiumScreen2Activity. */
interface PremiumScreen2EntryPoint

/** Marks a component able to inject PremiumScreen3Activity. */
interface PremiumScreen3EntryPoint

/** Marks a component able to inject PremiumScreen4Activity. */
interface PremiumScreen4EntryPoint

/** Marks a component able to inject PremiumScreen5Activity. */
interface PremiumScreen5EntryPoint

