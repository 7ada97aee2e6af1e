/*
 * Callback interface that receives a Marker through its single onEvent method.
 */
package app.data2;

public interface MarkerCallback {

    void onEvent(Marker key);
}
