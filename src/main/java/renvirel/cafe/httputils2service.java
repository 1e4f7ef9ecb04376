/*
 * Runs HTTP jobs through one shared OkHttp client and hands each result back to its httpjob.
 * _submitjob gives each job an increasing id, stores it in _jobs under that id and executes its
 * request. The client's "hc" events then lead to _hc_responsesuccess or _hc_responseerror. A
 * successful response streams its body to a file named by the id in _cachedir and finishes in
 * _response_streamfinish. Both paths end in _completejob, which removes the job from _jobs and
 * calls its _complete. All of this state is static and shared within the process. The Android
 * lifecycle methods create processBA once and forward create, start and destroy as events.
 */
package renvirel.cafe;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class httputils2service extends Service {

    public static String _cachedir = "";
    public static Map _jobs;
    public static OkHttpClientWrapper _httpclient;
    public static int _jobcounter;
    public static  BA processBA;
    private ServiceHelper _service;
	static httputils2service mostCurrent;
    public Common _common = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public static Class<?> getObject() {
		return httputils2service.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
         // processBA is built only for the first instance in the process; later instances reuse
         // it.
         if (processBA == null) {
             processBA = new BA(this, null, null, "renvirel.cafe", "renvirel.cafe.httputils2service");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main's initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
         }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "renvirel.cafe.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// service_create is raised here only when StarterHelper allows it. Otherwise the deferred
		// runnable in onStartCommand raises it before handling the start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with zero flags and a zero startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY asks Android not to recreate the service after a kill unless new start
		// intents arrive.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // A service_start handler that takes a parameter receives the intent wrapped by
            // StarterHelper, which is the case for _service_start below.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (httputils2service) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The service references are cleared only after service_destroy is raised, so the handler
        // can still use them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static class httputils2service_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (httputils2service) OnReceive **");
            // The broadcast is forwarded to the service, with the received intent attached as the
            // "b4a_internal_intent" extra when present.
            android.content.Intent in = new android.content.Intent(context, httputils2service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    
    /**
     * Generates a jobId, includes the httpjob in jobs map, executes job.
     */
public static String  _submitjob(renvirel.cafe.httpjob _job) throws Exception{
// If the client has not been initialized yet, _service_create runs first. That chooses the cache
// folder and initializes both the client and _jobs.
if (_httpclient.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_service_create();};
// Ids start at 1, because _process_globals sets the counter to 0. The counter is never reset here.
_jobcounter = _jobcounter+1;
_jobs.Put(_jobcounter,_job);
// Credentials are used only when both are non-empty. A username with an empty password takes the
// plain Execute path.
if ((_job._username).equals("") == false && (_job._password).equals("") == false) { 
_httpclient.ExecuteCredentials(processBA,_job._getrequest(),_jobcounter,_job._username,_job._password);
 }else {
_httpclient.Execute(processBA,_job._getrequest(),_jobcounter);
 };
return "";
}
public static String  _process_globals() throws Exception{
_httpclient = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_cachedir = "";
_jobcounter = 0;
return "";
}
public static String  _response_streamfinish(boolean _success,int _jobid) throws Exception{
if (_success) { 
_completejob(_jobid,_success,"");
 }else {
// On failure, the message of the last recorded exception becomes the job's error text.
_completejob(_jobid,_success,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
public static String  _service_create() throws Exception{
_cachedir = anywheresoftware.b4a.keywords.Common.File.getDirInternalCache();
// Checks that the cache folder is writable, otherwise falls back to the internal folder.
try { 
anywheresoftware.b4a.keywords.Common.File.WriteString(_cachedir,"~test.test","test");
anywheresoftware.b4a.keywords.Common.File.Delete(_cachedir,"~test.test");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("56750216",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("56750217","Switching to File.DirInternal",0);
_cachedir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
// "hc" is the event prefix that routes results to _hc_responseerror and _hc_responsesuccess.
_httpclient.Initialize("hc");
_jobs.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _jobid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("57143425","ResponseError. Reason: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_reason)+", Response: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_response.getErrorResponse()),0);
_response.Release();
renvirel.cafe.httpjob job = (renvirel.cafe.httpjob)(_jobs.Get(_jobid));
job._response = _response;
// A non-empty error body takes precedence over the reason string as the job's error message.
if ((_response.getErrorResponse()).equals("") == false) { 
_completejob(_jobid,anywheresoftware.b4a.keywords.Common.False,_response.getErrorResponse());
 }else {
_completejob(_jobid,anywheresoftware.b4a.keywords.Common.False,_reason);
 };
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _jobid) throws Exception{
// The job is looked up by the id it was given in _submitjob.
renvirel.cafe.httpjob job = (renvirel.cafe.httpjob)(_jobs.Get(_jobid));
job._response = _response;
// The response body is written to a file named after the job id.
_response.GetAsynchronously(processBA,"response",anywheresoftware.b4a.keywords.Common.File.OpenOutput(_cachedir,BA.NumberToString(_jobid),anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_jobid);
return "";
}
public static String  _completejob(int _jobid,boolean _success,String _error) throws Exception{
renvirel.cafe.httpjob job = (renvirel.cafe.httpjob)(_jobs.Get(_jobid));
// The job is removed before _complete is called, so _jobs holds only jobs still in flight.
_jobs.Remove(_jobid);
job._success = _success;
job._errormessage = _error;
job._complete(_jobid);
return "";
}
}
