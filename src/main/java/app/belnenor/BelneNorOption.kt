/*
 * Each option stands for one bit of a Long mask, and fromMask turns such a mask back into the set
 * of options whose bits are set.
 */
package app.belnenor

import java.util.EnumSet

enum class BelneNorOption(val value: Long) {
    None(0),
    Enabled(1L shl 0),
    RequireConfirm(1L shl 1),
    ;

    companion object {

        @JvmStatic
        val allOptions: EnumSet<BelneNorOption> = EnumSet.allOf(BelneNorOption::class.java)

        fun fromMask(mask: Long): EnumSet<BelneNorOption> {
            val options = EnumSet.noneOf(BelneNorOption::class.java)
            allOptions.forEach {
                // None has value 0, so it never matches. A mask of 3 gives Enabled and
                // RequireConfirm, and bits that belong to no option are ignored.
                if ((it.value and mask) != 0L) {
                    options.add(it)
                }
            }
            return options
        }

    }
}
