package occupationoptions

/** The occupation and salary choices the identity check's occupation step offers. No member is read yet. */
class OccupationOption
