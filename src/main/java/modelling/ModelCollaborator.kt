package modelling

/** The in-play widget's model collaborator; its presenter takes a fresh one. */
class ModelCollaborator
