// Stands in for renamed androidx.recyclerview classes (B0_2, a0_2): the served RecyclerView types under the names the code uses.
package androidx.recyclerview.widget

/** RecyclerView.ViewHolder */
typealias B0_2 = RecyclerView.ViewHolder

/** RecyclerView.Adapter */
typealias a0_2<VH> = RecyclerView.Adapter<VH>
