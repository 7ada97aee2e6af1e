package transform

/** Shapes the data that a row data source serves. */
class DataTransformer
