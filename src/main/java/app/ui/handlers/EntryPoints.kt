package app.ui.handlers

/** Marks a component able to inject FaqActivity. */
interface FaqEntryPoint

/** Marks a component able to inject FeedBackActivity. */
interface FeedBackEntryPoint

/** Marks a component able to inject HomeActivity. */
interface HomeEntryPoint

/** Marks a component able to inject HowToUseActivity. */
interface HowToUseEntryPoint

/** Marks a component able to inject LanguageActivity. */
interface LanguageEntryPoint

/** Marks a component able to inject MirrorMainActivity. */
interface MirrorMainEntryPoint

/** Marks a component able to inject OnboardingActivity. */
interface OnboardingEntryPoint

/** Marks a component able to inject PremiumActivity. */
interface PremiumEntryPoint

/** Marks a component able to inject SelviRelDetailActivity. */
interface SelviRelDetailEntryPoint

/** Marks a component able to inject SettingActivity. */
interface SettingEntryPoint

