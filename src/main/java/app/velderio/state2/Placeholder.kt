/*
 * A stateless marker with no fields. Instances are distinct by identity.
 */
package app.velderio.state2

class Placeholder
