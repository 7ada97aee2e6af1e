/*
 * One chart point: its y value, its marker, and an optional drawable resource.
 */
package app.profitandloss

data class DataPoint(val y: Float, val marker: Marker, val drawableResource: Int?)
