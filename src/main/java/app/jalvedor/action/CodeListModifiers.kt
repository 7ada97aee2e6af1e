package app.jalvedor.action

/** The modifiers a code list is drawn with; a list's index state starts from them at 0 (app.navigation.SwitchFunction1). */
class CodeListModifiers
