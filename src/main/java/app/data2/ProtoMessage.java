package app.data2;

/**
 * Marker type: the key under which the proto codecs' descriptor maps hold a field's descriptor.
 */
public final class ProtoMessage {
}
