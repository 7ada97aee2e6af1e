package app.data2;

/**
 * Empty message class; ProtoCodecV1 casts its encode argument to this type.
 */
public final class TrackRecord {
}
