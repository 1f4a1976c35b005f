/*
 * Implements RequestFactory by creating i_2.b_2() and applying d(userAgent), then c(options).
 */
package app.network

import N1.d_2
import N1.i_2
import N1.o

class UserAgentFactory:RequestFactory{
    override fun create(userAgent:String,options: o?): d_2.a_2 {
        return   i_2.b_2().apply {
            d(userAgent)
            c(options)
        }
    }
}
