package migration

/** The migration that runs once the customer is signed in. */
interface AuthenticatedMigration
