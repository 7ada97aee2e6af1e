/*
 * Empty final class; ProtoCodecV5.encode casts its input to this type.
 */
package app.data2;

public final class ScaleRecord {
}
