package app.data2;

/**
 * Marker type: the key under which an encoder's descriptor map holds a field's tag.
 */
public final class ProtoTag {
}
