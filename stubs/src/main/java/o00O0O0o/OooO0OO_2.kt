// Stand-in for the WeBank face SDK's login callback (a sign-in service, not served here): OooO00o on
// success, OooO0O0 with the error on failure.
package o00O0O0o

import o00O0OO0.OooO00o_2

interface OooO0OO_2 {
    fun OooO00o()
    fun OooO0O0(error: OooO00o_2)
}
