// Stands in for a renamed Google measurement internal (r1_2): the result value a measurement ResultRecord carries.
package com.google.android.gms.internal.measurement;

public class r1_2 {
}
