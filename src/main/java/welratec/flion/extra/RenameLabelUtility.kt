/*
 * Swaps a label for its replacement from Constants.htRenameLabels, ignoring case, using the first
 * key that equals the whole label or occurs inside it.
 */
package welratec.flion.extra

import java.util.Enumeration

object RenameLabelUtility {

    fun setLabel(defaultLabel: String): String {
        var acronymName = defaultLabel
        val keys: Enumeration<String> = Constants.htRenameLabels.keys()
        while (keys.hasMoreElements()) {
            val key: String = keys.nextElement()
            // Hashtable order decides which key wins when several match; an empty label comes back
            // unchanged.
            if (acronymName.isNotEmpty()) {
                if (acronymName.equals(key, true)) {
                    acronymName = Constants.htRenameLabels[key]!!
                    break
                } else if (acronymName.contains(key, true)) {
                    acronymName =
                        acronymName.replace(key, Constants.htRenameLabels[key]!!, true)
                    break
                }
            }
        }
        return acronymName
    }
}
