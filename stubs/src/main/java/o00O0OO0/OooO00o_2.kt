// Stand-in for the WeBank face SDK's error (a sign-in service, not served here): its domain (OooO0OO),
// code (OooO00o), description (OooO0O0) and reason (OooO0Oo).
package o00O0OO0

class OooO00o_2(private val domain: String?, private val code: String?, private val desc: String?, private val reason: String?) {
    fun OooO0OO() = domain
    fun OooO00o() = code
    fun OooO0O0() = desc
    fun OooO0Oo() = reason
}
