package switches

/**
 * A set of yes/no switches to answer: [map] holds each answered position's answer, and submit is
 * enabled on [iSwitchView] once [numberOfItemsToAnswer] positions are answered.
 */
class MultiSwitchPresenter(val numberOfItemsToAnswer: Int) {
    val map = mutableMapOf<Int, Boolean>()
    var iSwitchView: ISwitchView? = null
}
