package dialogs

/** A bottom sheet of actions; a tap on an action closes it shortly after (tasks.DelayedAction 17). */
typealias ActionSheet = com.google.android.material.bottomsheet.BottomSheetDialog
