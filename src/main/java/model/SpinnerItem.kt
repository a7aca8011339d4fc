package model

/** One row of the language and recovery-question spinners. */
class SpinnerItem(val name: String)
