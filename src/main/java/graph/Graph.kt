package graph

/** The DI module that the feature flags come from ([GraphProvider]). */
class Graph
