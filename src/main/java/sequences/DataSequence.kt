package sequences

/** Text that is data (not to be edited as plain text). */
interface DataSequence : CharSequence
