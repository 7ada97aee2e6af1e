package widgets

/** The refresh widget: its component's createWidget() gives it; its members come with the files that build and read it. */
class RefreshWidget
