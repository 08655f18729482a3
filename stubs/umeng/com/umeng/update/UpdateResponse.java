// Stand-in for the Umeng update SDK's com.umeng.update.UpdateResponse: the details of an
// available update (none is ever offered).
package com.umeng.update;

public class UpdateResponse {
}
