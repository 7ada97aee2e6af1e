package migrationtasks

import migration.AuthenticatedMigration

/** Checks the signed-in customer's [migration] (di/providers/ResourceFactory id 3). No built code reads it yet. */
class MigrationChecker(@JvmField val migration: AuthenticatedMigration)
