// Stands in for androidx.fragment's FragmentStrictMode Violation under the renamed name strictmode.Violation.
package strictmode

typealias Violation = androidx.fragment.app.strictmode.Violation
