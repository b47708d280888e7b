// Stands in for KParameter.Kind under its renamed name reflection.ParamKind (served Kotlin reflection).
package reflection

typealias ParamKind = kotlin.reflect.KParameter.Kind
