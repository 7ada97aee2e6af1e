/*
 * Empty final class; ProtoCodecV2.encode casts its input to this type.
 */
package app.data2;

public final class ShapeRecord {
}
