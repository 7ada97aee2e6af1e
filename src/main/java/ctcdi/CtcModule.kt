package ctcdi

/** The crack-the-code zone's DI module: the component hands it to the zone's bindings, which read nothing from it. */
class CtcModule
