/*
 * Stand-in for the management server and its message bus: a plain in-memory server in the same
 * JVM. A run or a test registers the answer for a service and method; every call is recorded
 * and runs that answer, which reads the in-arguments and sets the out-holders. Topic messages
 * are delivered to the listeners subscribed to the topic.
 */
package com.welmerex.busclient.trans;

import Ice.Holder;

import com.welmerex.busclient.SerializeTool;
import com.welmerex.busclient.pullcall.PullCallProcessorBase;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unmapi.ErrorCodeIce;
import unmapi.bus.RPC_REPORT_MSG_DATA;
import unmapi.bus.RPC_REPORT_MSG_ITEM;

public final class ServerStandIn {

    /** What the server does for one service and method. */
    public interface Answer {
        ErrorCodeIce answer(Call call) throws Exception;
    }

    /** Receives the messages published on a topic. */
    public interface TopicListener {
        void onMessage(String topic, int subType, byte[] data) throws Exception;
    }

    /** One call as it reached the server. */
    public static final class Call {
        public final String service;
        public final String neId;
        public final String method;
        public final Map<String, String> context;
        public final Object[] args;
        private final List<RPC_REPORT_MSG_ITEM> reports = new ArrayList<RPC_REPORT_MSG_ITEM>();

        Call(String service, String neId, String method, Map<String, String> context, Object[] args) {
            this.service = service;
            this.neId = neId;
            this.method = method;
            this.context = context;
            this.args = args;
        }

        /** The argument at index, or the value of the holder there. */
        public Object arg(int index) {
            Object arg = args[index];
            return arg instanceof Holder ? ((Holder<?>) arg).value : arg;
        }

        /** Sets the value of the out-holder at index. */
        @SuppressWarnings("unchecked")
        public void out(int index, Object value) {
            ((Holder<Object>) args[index]).value = value;
        }

        /** Adds a record to a pull call's reply: the values are serialized as SerializeTool does. */
        public void report(int subType, Object... values) {
            reports.add(new RPC_REPORT_MSG_ITEM(subType, SerializeTool.toBytes(values)));
        }

        /** The same, for a record that carries a match id. */
        public void reportWithMatchId(int subType, int matchId, Object... values) {
            report(subType, values);
            reports.get(reports.size() - 1).m_iMatchID = matchId;
        }
    }

    private static final Map<String, Answer> ANSWERS = new ConcurrentHashMap<String, Answer>();
    private static final List<Call> CALLS = new CopyOnWriteArrayList<Call>();
    private static final Map<String, List<TopicListener>> TOPICS =
            new ConcurrentHashMap<String, List<TopicListener>>();

    private ServerStandIn() {
    }

    public static void answer(String service, String method, Answer answer) {
        ANSWERS.put(service + "/" + method, answer);
    }

    public static List<Call> calls() {
        return new ArrayList<Call>(CALLS);
    }

    /** The last call of a method, or null. */
    public static Call lastCall(String method) {
        for (int i = CALLS.size() - 1; i >= 0; i--) {
            if (CALLS.get(i).method.equals(method)) {
                return CALLS.get(i);
            }
        }
        return null;
    }

    /** Forgets the answers and the calls; the topic subscriptions stay. */
    public static void reset() {
        ANSWERS.clear();
        CALLS.clear();
    }

    public static void subscribe(String topic, TopicListener listener) {
        TOPICS.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<TopicListener>()).add(listener);
    }

    public static void unsubscribe(String topic, TopicListener listener) {
        List<TopicListener> listeners = TOPICS.get(topic);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Publishes a message on a topic: the values are serialized as SerializeTool does. */
    public static void publish(String topic, int subType, Object... values) throws Exception {
        byte[] data = SerializeTool.toBytes(values);
        for (TopicListener listener : TOPICS.getOrDefault(topic, new ArrayList<TopicListener>())) {
            listener.onMessage(topic, subType, data);
        }
    }

    static ErrorCodeIce invoke(String service, String neId, String method,
            Map<String, String> context, PullCallProcessorBase processor, Object[] args) {
        Call call = new Call(service, neId, method,
                context == null ? null : new HashMap<String, String>(context), args);
        CALLS.add(call);
        Answer answer = ANSWERS.get(service + "/" + method);
        ErrorCodeIce code;
        try {
            code = answer == null ? new ErrorCodeIce(0, 0, "", "") : answer.answer(call);
        } catch (Exception ex) {
            throw new IllegalStateException("server stand-in failed on " + method, ex);
        }
        fillEmptyOutHolders(args);
        if (processor != null) {
            if (!call.reports.isEmpty()) {
                processor.deliver(new RPC_REPORT_MSG_DATA(processor.getTopicName(),
                        call.reports.toArray(new RPC_REPORT_MSG_ITEM[0])));
            }
            processor.deliverEnd(code);
        }
        return code;
    }

    @SuppressWarnings("unchecked")
    private static void fillEmptyOutHolders(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof Holder && ((Holder<?>) arg).value == null) {
                ((Holder<Object>) arg).value = emptyValue(valueType(arg.getClass()));
            }
        }
    }

    private static Type valueType(Class<?> holderClass) {
        Type type = holderClass.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            if (!(type instanceof Class) || type == Object.class) {
                return Object.class;
            }
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    private static Object emptyValue(Type type) {
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw.isArray()) {
            return Array.newInstance(raw.getComponentType(), 0);
        } else if (Map.class.isAssignableFrom(raw)) {
            return new HashMap<Object, Object>();
        } else if (List.class.isAssignableFrom(raw)) {
            return new ArrayList<Object>();
        } else if (raw == String.class) {
            return "";
        } else if (raw == Integer.class) {
            return 0;
        } else if (raw == Long.class) {
            return 0L;
        } else if (raw == Boolean.class) {
            return false;
        } else if (raw == Object.class || raw.isEnum() || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return null;
        }
        try {
            return raw.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            return null;
        }
    }
}
