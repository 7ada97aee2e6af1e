package migrationtasks

import migration.AuthenticatedMigration

/** Runs the signed-in customer's [migration]. */
class MigrationUseCase(@JvmField val migration: AuthenticatedMigration)
