/*
 * Declares ConstantsTwo, an empty class with no members or behavior.
 */
package filters

class ConstantsTwo
