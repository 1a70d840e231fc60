/*
 * Presents a list as consecutive chunks of count elements, building each chunk when it is read
 * instead of storing them; count must be positive, as partition checks before constructing it.
 */
package com.evtemex.kotlin.collections

import java.util.AbstractList

class ListPartition<T>(list: List<T>, count: Int) : AbstractList<List<T>>() {
    private val list: List<T>
    private val count: Int

    override val size: Int
        get() {
            // Ceiling division: 7 elements with count 3 give 3 chunks.
            return Math.ceil(list.size.toDouble() / count.toDouble()).toInt()
        }

    override fun get(index: Int): List<T> {
        val listSize = size
        if (index < 0) {
            throw IndexOutOfBoundsException("Index $index must not be negative")
        }
        if (index >= listSize) {
            throw IndexOutOfBoundsException("Index $index must be less than size $listSize")
        }
        val fromIndex = index * count
        // The last chunk is clipped at the list's end, so in the example above index 2 holds only
        // element 6; each chunk is returned as a new copy.
        val toIndex = (fromIndex + count).coerceAtMost(list.size)
        val subList = list.subList(fromIndex, toIndex)
        return subList.toMutableList()
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    /**
     * Passes the call to AbstractList, which throws UnsupportedOperationException.
     */
    override fun removeAt(index: Int): List<T> {
        return super.removeAt(index)
    }

    init {
        this.list = list
        this.count = count
    }
}
