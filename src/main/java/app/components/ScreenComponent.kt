package app.components

/** What the profit-and-loss screen is built from; ProfitAndLossModule holds it. No caller uses a member of it yet. */
interface ScreenComponent
