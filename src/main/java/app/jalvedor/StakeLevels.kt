/*
 * Holds a fixed list of twenty stake amounts in ascending order, from 1.0 to 100000.0, each
 * wrapped in a Stake. Each StakeLevels instance builds its own list.
 */
package app.jalvedor

class StakeLevels {

    /**
     * As a data class, two Stakes with the same amount are equal.
     */
    data class Stake(val amount: Double)

    val stakes = listOf(
            Stake(1.0),
            Stake(2.0),
            Stake(5.0),
            Stake(10.0),
            Stake(15.0),
            Stake(20.0),
            Stake(25.0),
            Stake(30.0),
            Stake(50.0),
            Stake(75.0),
            Stake(100.0),
            Stake(200.0),
            Stake(300.0),
            Stake(400.0),
            Stake(500.0),
            Stake(1000.0),
            Stake(5000.0),
            Stake(10000.0),
            Stake(50000.0),
            Stake(100000.0)
    )
}
