/*
 * Carries one GET download between its caller and httputils2service. _initialize stores the
 * caller's BA and the job name, _download builds the request and submits the job, and _complete
 * stores the given id and raises jobdone on the stored BA. _initialize must come first, since
 * _complete needs that BA. _success, _errormessage and _response are never set here. _getstring
 * reads the right file only once _complete has stored the id.
 */
package renvirel.cafe;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * One HTTP request, run by httputils2service. When it completes, the caller's jobdone sub gets the
 * job, with _success, _errormessage and, on success, the body through _getstring().
 */
public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    public String _username = "";
    public String _password = "";
    public String _errormessage = "";
    public OkHttpClientWrapper.OkHttpResponse _response = null;
    public int _taskid = 0;
    private BA ba;
    private OkHttpClientWrapper.OkHttpRequest _req;

    public String _initialize(BA _ba, String _name) throws Exception {
        ba = _ba;
        _jobname = _name;
        return "";
    }

    public String _download(String _link) throws Exception {
        _req = new OkHttpClientWrapper.OkHttpRequest();
        _req.InitializeGet(_link);
        httputils2service._submitjob(this);
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        return _req;
    }

    public String _complete(int _id) throws Exception {
        _taskid = _id;
        ba.raiseEvent(this, "jobdone", this);
        return "";
    }

    /** The body that the server sent, read from the file named after the job id. */
    public String _getstring() throws Exception {
        return anywheresoftware.b4a.keywords.Common.File.ReadString(httputils2service._cachedir, BA.NumberToString(_taskid));
    }
}
